/* Stand-in for TUIKit's ConversationInfo, written for this app; not the library's code.
 * A plain bean of one conversation. */
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.imsdk.v2.V2TIMGroupAtInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationInfo {
    private String conversationId;
    private String id;
    private String title;
    private String iconPath;
    private boolean group;
    private boolean top;
    private String groupType;
    private List<V2TIMGroupAtInfo> groupAtInfoList = new ArrayList<>();
    private DraftInfo draft;

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getIconPath() {
        return iconPath;
    }

    /**
     * Nothing in this stub sets group, top, groupType or draft, so these getters give only false
     * or null, while TUIKit's class has setters for them.
     */
    public boolean isGroup() {
        return group;
    }

    public boolean isTop() {
        return top;
    }

    public String getGroupType() {
        return groupType;
    }

    public List<V2TIMGroupAtInfo> getGroupAtInfoList() {
        return groupAtInfoList;
    }

    public DraftInfo getDraft() {
        return draft;
    }
}
