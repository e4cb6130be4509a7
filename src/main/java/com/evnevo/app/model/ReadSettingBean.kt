/*
 * Holds two observable integer settings, each starting as a new MutableLiveData with no value.
 */
package com.evnevo.app.model

import androidx.lifecycle.MutableLiveData

data class ReadSettingBean(var convertType: MutableLiveData<Int> = MutableLiveData(),var lineheight:MutableLiveData<Int> = MutableLiveData())
