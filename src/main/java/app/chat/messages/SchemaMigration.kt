package app.chat.messages

/** A schema migration from [startVersion] to [endVersion]; [kind] names its (hidden) steps. */
class SchemaMigration(val startVersion: Int, val endVersion: Int, val kind: Int)
