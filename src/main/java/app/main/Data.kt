/*
 * Describes a named item with an optional id, a content kind defaulting to Button, and string
 * extras.
 */
package app.main

data class Data(

    val name: String,
    val id: String? = null,
    val contentType: ContentType = ContentType.Button,
    val extra: Map<String, String> = emptyMap()

)
