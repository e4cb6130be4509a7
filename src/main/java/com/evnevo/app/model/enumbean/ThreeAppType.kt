/*
 * Outside apps the user can be sent to, each with a string key, a Chinese button label, an icon
 * drawable and a URI scheme that opens the app. Six entries are reading apps whose scheme points
 * at their home or launch screen. BROWSER instead has a search label and an empty scheme, so it
 * carries no app address of its own.
 */
package com.evnevo.app.model.enumbean

import com.evnevo.app.R

enum class ThreeAppType(val code: String, val msg: String, val icon: Int, val scheme: String) {
    QI_DIAN(
        "qidian", "打开起点阅读", R.drawable.ic_qidian,
        "QDReader://home"

    ),
    FAN_QIE(
        "fanqie", "打开番茄阅读", R.drawable.ic_fanqie,
        "dragon1967://home"

    ),
    QI_MAO(
        "qimao", "打开七猫", R.drawable.ic_qimao,
        "freereader://xiaoshuo.km.com/home"
    ),
    ZONG_HENG(
        "zongheng", "打开纵横阅读", R.drawable.ic_zongheng,
        "zongheng://com.zongheng/openApp"
    ),
    JIN_JIANG(
        "jinjiang", "打开晋江阅读", R.drawable.ic_jinjiang,
        "app://com.jjwxc.reader/Distribute_Act"
    ),
    FEI_LU(
        "faloo", "打开飞卢阅读", R.drawable.ic_fenlu,
        "FLReader://home"

    ),BROWSER(
        "browser", "搜索更多信息", R.drawable.ic_chrome,
        ""

    ),;


}
