package values

/** Common supertype of the values in app.net (TextValue, PathValue, NameValue, ErrorValue). */
abstract class HeaderValue
