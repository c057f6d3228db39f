package com.belralin.chatgptassist.util

/** Kinds of caught exception that analytics records; [value] is what is logged. */
enum class CatchExceptionType {
    EXCEPTION,
    IO_EXCEPTION,
    JSON_EXCEPTION,
    ConcurrentModificationException,
    Knowing_the_catch,
    OpenAI_Account_Deactivated,
    OpenAI_ContentPolicy,
    OpenAI_Context_Length_Exceeded,
    Time_out,
    UnknownAPIException;

    val value: String get() = name
}
