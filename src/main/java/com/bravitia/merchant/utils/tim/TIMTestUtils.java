/*
 * Opens a Tencent TUIKit chat screen through TUICore by activity name, after packing a
 * ConversationInfo into a Bundle of chat parameters. isGroup decides which activity starts and
 * whether the group-only keys (face URL, group type, @-mention list) are added.
 * getConversationInfo returns a fixed one-to-one conversation for testing. The second
 * startChatActivity builds its own ConversationInfo from a worker id, name and avatar, and also
 * adds order, goods and address strings to the bundle.
 */
package com.bravitia.merchant.utils.tim;

import android.os.Bundle;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.io.Serializable;

public class TIMTestUtils {
    public static ConversationInfo getConversationInfo() {
        ConversationInfo conversationInfo = new ConversationInfo();
        String c2cId = "2001";
        // The conversation id is the c2c id with a "c2c_" prefix, giving "c2c_2001" here.
        conversationInfo.setConversationId("c2c_" + c2cId);
        conversationInfo.setId(c2cId);
        conversationInfo.setTitle("商家1");
        return conversationInfo;
    }

    public static void startChatActivity(ConversationInfo conversationInfo) {
        Bundle bundle = new Bundle();
        // chatType is 2 for a group and 1 for anything else.
        bundle.putInt("chatType", conversationInfo.isGroup() ? 2 : 1);
        bundle.putString("chatId", conversationInfo.getId());
        bundle.putString("chatName", conversationInfo.getTitle());
        // Draft keys are added only when a draft exists; otherwise the bundle simply lacks them.
        if(conversationInfo.getDraft()!=null){
            bundle.putString("draftText", conversationInfo.getDraft().getDraftText());
            bundle.putLong("draftTime", conversationInfo.getDraft().getDraftTime());
        }
        bundle.putBoolean("isTopChat",conversationInfo.isTop());

        if(conversationInfo.isGroup()){
            bundle.putString("faceUrl", conversationInfo.getIconPath());
            bundle.putString("groupType", conversationInfo.getGroupType());
            // The cast requires the returned list object to implement Serializable; if it does
            // not, a ClassCastException is thrown.
            bundle.putSerializable("atInfoList", (Serializable) conversationInfo.getGroupAtInfoList());
        }
        if (conversationInfo.isGroup()) {
            TUICore.startActivity("TUIGroupChatActivity",bundle);
        } else {
            TUICore.startActivity("TUIC2CChatActivity",bundle);
        }
    }

    public static void startChatActivity(String
                                                 orderId, String goodsInfo, String customerAddress, String masterId, String workerName, String exchanger_avatar) {
        // Only the id, title and icon path are set here; no conversation id is assigned.
        ConversationInfo conversationInfo = new ConversationInfo();
        String c2cId = masterId;
        conversationInfo.setId(c2cId);
        conversationInfo.setTitle(workerName);
        conversationInfo.setIconPath(exchanger_avatar);
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", conversationInfo.isGroup() ? 2 : 1);
        bundle.putString("chatId", conversationInfo.getId());
        // chatName takes workerName directly, the same value already set as the title.
        bundle.putString("chatName", workerName);
        bundle.putString("orderId", orderId);
        bundle.putString("goodsInfo", goodsInfo);
        bundle.putString("customerAddress", customerAddress);
        if(conversationInfo.getDraft()!=null){
            bundle.putString("draftText", conversationInfo.getDraft().getDraftText());
            bundle.putLong("draftTime", conversationInfo.getDraft().getDraftTime());
        }
        bundle.putBoolean("isTopChat",conversationInfo.isTop());

        if(conversationInfo.isGroup()){
            bundle.putString("faceUrl", conversationInfo.getIconPath());
            bundle.putString("groupType", conversationInfo.getGroupType());
            bundle.putSerializable("atInfoList", (Serializable) conversationInfo.getGroupAtInfoList());
        }
        if (conversationInfo.isGroup()) {
            TUICore.startActivity("TUIGroupChatActivity",bundle);
        } else {
            // Unlike the first overload, this one also passes faceUrl for one-to-one chats,
            // carrying the worker avatar.
            bundle.putString("faceUrl", conversationInfo.getIconPath());
            TUICore.startActivity("TUIC2CChatActivity",bundle);
        }
    }
}
