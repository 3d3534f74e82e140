/*
 * Builds the content of one chat list row from a shared message list. renderItem picks the message
 * by index, wraps its bubble in a fade-in/fade-out GenesisAnimation and wires the bubble's
 * callbacks to the nested helper object. The helper pairs a long-press haptic pulse with passing
 * text to the share handler.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import animations.FadeTransitionSpecs
import animations.GenesisAnimation
import sharing.ShareHandler

// Renders one animated chat row; long presses and share clicks give haptic feedback and share the text.
class ChatItemsContent(
    private val messages:List<ChatMessage>,
    private val hapticFeedback:HapticFeedback,
    private val shareUtil:ShareHandler,
) {
    object ChatItemContent {
        fun  onNoOpAction(){}

        /**
         * Shares the whole message text, while selectText shares any string it is given;
         * ChatMessageItem's share button passes message.text, so both paths share the same text.
         */
        fun selectMessage(
            hapticFeedback: HapticFeedback,
            sharer:ShareHandler,
            message: ChatMessage,
        ){
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            sharer.share(message.text)
        }

        fun selectText(
            hapticFeedback: HapticFeedback,
            sharer:ShareHandler,
            text: String,
        ){
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            sharer.share(text)
        }
    }

    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // The index must lie within messages or this throws IndexOutOfBoundsException, so the
        // caller's item count has to equal messages.size.
        val message = messages[index]
        GenesisAnimation(
            enter =  FadeTransitionSpecs(1000).enter,
            exit = FadeTransitionSpecs(500).exit
        ) {
            // Plain taps do nothing. Long presses and the share button both end in a haptic pulse
            // followed by a share.
            ChatMessageItem(message,
                onClick = {
                    ChatItemContent.onNoOpAction()
                },
                onLongClick = {
                    ChatItemContent.selectMessage(hapticFeedback, shareUtil,message)
                },
                onLinkClick = {
                    ChatItemContent.selectText(hapticFeedback,shareUtil,it)
                }
            )
        }
    }
}
