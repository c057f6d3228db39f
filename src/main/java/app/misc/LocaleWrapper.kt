package app.misc

// Holds a locale for app.locale.LocaleKey, which compares wrappers by the locale's language tag.
class LocaleWrapper(val locale: Any?)
