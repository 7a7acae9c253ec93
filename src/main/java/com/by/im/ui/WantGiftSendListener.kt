/*
 * Handles a gift request from the bottom dialog: it stores the gift on the fragment as pending
 * first, then passes the chat id, gift id, text and resource URL to the view model's wantGift.
 */
package com.by.im.ui

import com.by.im.message.ImCrazyAdventureMessage
import com.torteren.secondmoveliveproject.view.WantGiftBottomDialog

class WantGiftSendListener(private val chatFragment: ChatFragment) : WantGiftBottomDialog.IWantGiftSend {
    override fun sendWant(gift: ImCrazyAdventureMessage) {
        chatFragment.pendingWantGift = gift
        chatFragment.giftViewModel.wantGift(
            chatFragment.chatInfo.id,
            gift.giftsId,
            gift.text,
            gift.resourceUrl
        )
    }
}
