/*
 * Carries a push notification's title, body, optional image and key-value payload, and toString
 * prints every field.
 */
package app.main

data class NotificationData(

    val title:String,
    val body:String,
    val image: String?,
    val data: Map<String, String>,

) {

    override fun toString(): String {
        return "FNotificationV2(title='$title', body='$body', image=$image, data=$data)"
    }

}
