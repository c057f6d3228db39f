/*
 * Application settings, each kept under its own key in the default MMKV store. Every read decodes
 * the key again with a fixed default, and every write encodes at once, so no value is held in
 * memory here. The daily image allowance is worked out from two stored values: the count of images
 * made and a day number. The free message allowance is one stored counter. Several values have
 * both a Kotlin property and explicit get/set functions, and JvmName annotations keep their JVM
 * method names from clashing.
 */
package com.belralin.chatgptassist.util

import date.DateUtil
import com.tencent.mmkv.MMKV

/**
 * The app's settings, kept in MMKV. Callers use both the property form (`MyMMKV.isVip`) and the
 * getter/setter form (`MyMMKV.getIsVip()`), so each value has both.
 */
object MyMMKV {
    /** Free chat messages a new user has. */
    const val FREE_TOKENS = 5

    /** Images a user without VIP may create a day. */
    const val FREE_IMAGES_A_DAY = 2

    /**
     * MMKV.defaultMMKV() is looked up on each access, so MMKV has to be initialized before any
     * value here is read or written.
     */
    private val kv: MMKV get() = MMKV.defaultMMKV()

    /**
     * A Boolean property named isVip would get a JVM setter called setIsVip, which clashes with
     * the setIsVip function below. The setter is therefore renamed, and the getter keeps the name
     * isVip.
     */
    @get:JvmName("isVip")
    @set:JvmName("isVipProp")
    var isVip: Boolean
        get() = kv.decodeBool("isVip", false)
        set(value) {
            kv.encode("isVip", value)
        }

    fun getIsVip(): Boolean = isVip
    fun setIsVip(value: Boolean) {
        isVip = value
    }

    /**
     * This reads as true until something stores false.
     */
    var firstJoin: Boolean
        get() = kv.decodeBool("firstJoin", true)
        set(value) {
            kv.encode("firstJoin", value)
        }

    /**
     * Only the setter is renamed, because of the setSettingLanguageTimeOut function below. The
     * getter keeps its default JVM name.
     */
    @set:JvmName("settingLanguageTimeOutProp")
    var settingLanguageTimeOut: Boolean
        get() = kv.decodeBool("settingLanguageTimeOut", false)
        set(value) {
            kv.encode("settingLanguageTimeOut", value)
        }

    fun setSettingLanguageTimeOut(value: Boolean) {
        settingLanguageTimeOut = value
    }

    /**
     * The getter and setter are both renamed because the get/set functions below take the default
     * JVM names. The properties after this one use the same pattern.
     */
    @get:JvmName("nativeAdTimeControlProp")
    @set:JvmName("nativeAdTimeControlProp")
    var nativeAdTimeControl: Long
        get() = kv.decodeLong("nativeAdTimeControl", 0L)
        set(value) {
            kv.encode("nativeAdTimeControl", value)
        }

    fun getNativeAdTimeControl(): Long = nativeAdTimeControl
    fun setNativeAdTimeControl(value: Long) {
        nativeAdTimeControl = value
    }

    @get:JvmName("interstitialAdAndNativeAdTimeControlProp")
    @set:JvmName("interstitialAdAndNativeAdTimeControlProp")
    var interstitialAdAndNativeAdTimeControl: Long
        get() = kv.decodeLong("interstitialAdAndNativeAdTimeControl", 0L)
        set(value) {
            kv.encode("interstitialAdAndNativeAdTimeControl", value)
        }

    fun getInterstitialAdAndNativeAdTimeControl(): Long = interstitialAdAndNativeAdTimeControl
    fun setInterstitialAdAndNativeAdTimeControl(value: Long) {
        interstitialAdAndNativeAdTimeControl = value
    }

    @get:JvmName("nowGPTModelProp")
    @set:JvmName("nowGPTModelProp")
    var nowGPTModel: Int
        get() = kv.decodeInt("nowGPTModel", 0)
        set(value) {
            kv.encode("nowGPTModel", value)
        }

    fun getNowGPTModel(): Int = nowGPTModel
    fun setNowGPTModel(value: Int) {
        nowGPTModel = value
    }

    @get:JvmName("oneDayCreateImageNumberForTimesProp")
    @set:JvmName("oneDayCreateImageNumberForTimesProp")
    var oneDayCreateImageNumberForTimes: Int
        get() = kv.decodeInt("oneDayCreateImageNumberForTimes", 0)
        set(value) {
            kv.encode("oneDayCreateImageNumberForTimes", value)
        }

    fun getOneDayCreateImageNumberForTimes(): Int = oneDayCreateImageNumberForTimes
    fun setOneDayCreateImageNumberForTimes(value: Int) {
        oneDayCreateImageNumberForTimes = value
    }

    /**
     * todaysImageNumber compares this value with today's yyyyMMdd read as an Int. Any stored
     * number below today's makes the count read as zero. The default 0 is always below today's
     * number.
     */
    fun getCreateImageTimeCycle(): Int = kv.decodeInt("createImageTimeCycle", 0)
    fun setCreateImageTimeCycle(value: Int) {
        kv.encode("createImageTimeCycle", value)
    }

    /** Images made today: the count is of the day that createImageTimeCycle holds, so an earlier day's is none. */
    private fun todaysImageNumber(): Int =
        if (getCreateImageTimeCycle() < DateUtil.today().toInt()) 0 else oneDayCreateImageNumberForTimes

    /** Images still allowed today. */
    fun nowImageNumber(): Int = (FREE_IMAGES_A_DAY - todaysImageNumber()).coerceAtLeast(0)

    /**
     * A VIP user can always create images, whatever the count. For other users the result comes
     * from nowImageNumber. With FREE_IMAGES_A_DAY at 2, a count of 1 leaves 1 and gives true. A
     * count of 2 leaves 0 and gives false. A count of 3 is coerced to 0 and also gives false.
     */
    fun canCreateImage(): Boolean = isVip || nowImageNumber() > 0

    /** 1: a VIP user, 0: a user without VIP with images left today, 2: today's images are used up. */
    fun nowCreateImageState(): Int = if (isVip) 1 else if (nowImageNumber() > 0) 0 else 2

    /**
     * This adds [used] to the stored count and does not look at the day number. For example, a
     * stored 1 plus 1 gives 2, which leaves 0 images while the day number is today's.
     */
    fun changeCreateImageNumber(used: Int) {
        oneDayCreateImageNumberForTimes += used
    }

    /**
     * The setter is renamed because of the setOpenAiToken function below. The getter falls back to
     * an empty string when decodeString returns null.
     */
    @set:JvmName("openAiTokenProp")
    var openAiToken: String
        get() = kv.decodeString("openAiToken", "") ?: ""
        set(value) {
            kv.encode("openAiToken", value)
        }

    fun setOpenAiToken(value: String) {
        openAiToken = value
    }

    /** Free messages left. */
    fun nowToken(): Int = kv.decodeInt("nowToken", FREE_TOKENS)

    /** Spends [used] free messages. */
    fun updateToken(used: Int) {
        // An unset key reads as FREE_TOKENS, so the first spend starts from 5. With 5 left,
        // spending 2 leaves 3. Spending 7 stores 0 rather than -2.
        kv.encode("nowToken", (nowToken() - used).coerceAtLeast(0))
    }

    /** 0: messages left, 2: used up (VIP users never run out). */
    fun tokenIsOk(): Int = if (isVip || nowToken() > 0) 0 else 2

    /**
     * This reads as an empty string while nothing is stored.
     */
    var downloadStatusOfThePresetResource: String
        get() = kv.decodeString("downloadStatusOfThePresetResource", "") ?: ""
        set(value) {
            kv.encode("downloadStatusOfThePresetResource", value)
        }

    /**
     * This reads as 1 until it is first set.
     */
    var rewardedAdGetNumber: Int
        get() = kv.decodeInt("rewardedAdGetNumber", 1)
        set(value) {
            kv.encode("rewardedAdGetNumber", value)
        }

    var rewardedAdTime: Long
        get() = kv.decodeLong("rewardedAdTime", 0L)
        set(value) {
            kv.encode("rewardedAdTime", value)
        }

    /**
     * This reads as an empty string while no language has been chosen.
     */
    fun getSettingLanguage(): String = kv.decodeString("settingLanguage", "") ?: ""
    fun setSettingLanguage(value: String) {
        kv.encode("settingLanguage", value)
    }

    /** A user who had the app before this version. */
    fun isUpgradeUser(): Boolean = !kv.decodeBool("upgradeUserTag", false)

    /**
     * Before the first call, isUpgradeUser gives true; after it, isUpgradeUser gives false from
     * then on.
     */
    fun initUpgradeUserTag() {
        kv.encode("upgradeUserTag", true)
    }

    /**
     * This reads as true until it is set to false. The same holds for firstShowModelDialog below.
     */
    fun isFirstUseCreatePicture(): Boolean = kv.decodeBool("firstUseCreatePicture", true)
    fun setFirstUseCreatePicture(value: Boolean) {
        kv.encode("firstUseCreatePicture", value)
    }

    fun isFirstShowModelDialog(): Boolean = kv.decodeBool("firstShowModelDialog", true)
    fun setFirstShowModelDialog(value: Boolean) {
        kv.encode("firstShowModelDialog", value)
    }

    /**
     * The gravity, X and Y values all read as 0 until they are stored.
     */
    fun getEasyWindowGravity(): Int = kv.decodeInt("easyWindowGravity", 0)
    fun setEasyWindowGravity(value: Int) {
        kv.encode("easyWindowGravity", value)
    }

    fun getEasyWindowX(): Int = kv.decodeInt("easyWindowX", 0)
    fun setEasyWindowX(value: Int) {
        kv.encode("easyWindowX", value)
    }

    fun getEasyWindowY(): Int = kv.decodeInt("easyWindowY", 0)
    fun setEasyWindowY(value: Int) {
        kv.encode("easyWindowY", value)
    }
}
