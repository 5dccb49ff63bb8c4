/*
 * Holds one text option and its chosen flag, which setChoose sets directly or the two-argument
 * constructor derives from an edit text.
 */
package com.melbemex.ikit.checker.home.model;

import android.text.TextUtils;

public class CheckerMoreModel {
    private String content;
    private boolean isChoose;

    public CheckerMoreModel() {
    }

    public String getContent() {
        return content;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setContent(String content) {
        this.content = content;
    }

    // Marked as chosen when the edited text already contains this content
    public CheckerMoreModel(String content,String editContent) {
        this.content = content;
        // A null or empty edit text leaves isChoose false; with content "ab", the edit text "xaby"
        // sets it true and "ba" sets it false.
        if(!TextUtils.isEmpty(editContent)){
            isChoose =editContent.contains(this.content);
        }
    }
}
