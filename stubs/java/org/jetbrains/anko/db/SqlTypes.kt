// Stand-in for Anko's SQL column types (org.jetbrains.anko.db), not served by Maven Central.
package org.jetbrains.anko.db

interface SqlType {
    val name: String
}

private class SqlTypeImpl(override val name: String) : SqlType {
    override fun toString() = name
}

val NULL: SqlType = SqlTypeImpl("NULL")
