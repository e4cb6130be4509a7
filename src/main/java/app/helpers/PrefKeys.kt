/*
 * Defines string constants used as keys. Because they are const, each value is inlined where it is
 * used, so changing a string makes every reader and writer use a new key, and values kept under
 * the old string are no longer reached through it.
 */
package app.helpers

object PrefKeys {
    /**
     * Ends in an underscore, so it serves as the start of a longer key rather than a key by
     * itself.
     */
    const val adShowIdPrefix = "ad_show_id_"
    const val rootTag = "r00t_tag"
    const val membersKey = "members"
    const val newInstallKey = "new_install"
    const val fromWelcomeKey = "from_welcome"
    const val isLoginKey = "is_login"
    const val accessTokenKey = "ACCESS_TOKEN"
    const val refreshTokenKey = "REFRESH_TOKEN"
    const val tokenExpiresTimeKey = "TOKEN_EXPIRES_TIME"
    const val lastNameKey = "LAST_NAME"
    const val firstNameKey = "FIRST_NAME"
    const val mailKey = "MAIL"
    const val loginUserKey = "LOGIN_USER"
    const val memberBindIdKey = "member_bindId"
    const val phoneNumKey = "phone_num"
    const val phoneBarCodeKey = "phone_bar_code"
    const val accessTokenTimeOutKey = "access_token_time_out"
    const val isOpenedFaceIdLoginKey = "is_opened_face_id_login"
    const val hasSetTransactionPasswordKey = "has_set_transaction_password"
    const val pushTokenKey = "push_token"
    const val isNotifyKey = "is_notify"
    const val fastLoginKey = "fast_login"
    const val memberInfoKey = "member_info"
    const val forgetVersionKey = "forget_version"
    const val initAcceptUpgradeTermsKey = "init_accept_upgrade_terms"
    const val cancelOldVerBroadcastKey = "cancel_old_ver_broadcast"
}
