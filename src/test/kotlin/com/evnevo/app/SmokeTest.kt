package com.evnevo.app

import app.frame.PrefApiClient
import app.helpers.MemberPrefs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Servers

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun https() {
        Servers.api
        MemberPrefs.putString2("sp_base_url", "https://t2.books.example:32680/")
        PrefApiClient.initRetrofit()
        val r = PrefApiClient.apiService.getCategories().blockingFirst()
        println("RESP " + r.code() + " " + r.body())
    }
}
