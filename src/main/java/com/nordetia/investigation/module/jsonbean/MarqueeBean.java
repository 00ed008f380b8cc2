/*
 * Carries one scrolling news entry with an image URL, a title, detail text and a message number.
 * Equality and hashing cover all four fields, so equal entries match each other in hash-based
 * collections.
 */
package com.nordetia.investigation.module.jsonbean;

import android.support.annotation.Keep;

@Keep
public class MarqueeBean {
    /*  "news": [{"imageUrl":"图片1","contentText":"二级弹窗文字信息","titleText":"一级文字信息"},
                  {"imageUrl":"图片2","contentText":"二级弹窗文字信息","titleText":"一级文字信息"},
                  {"imageUrl":"图片3","contentText":"二级弹窗文字信息","titleText":"一级文字信息"}],*/
    public String imageUrl;
    public String titleText;
    public String contentText;
    public String messageNo;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // MarqueeBean.
        if (o == null || getClass() != o.getClass()) return false;

        MarqueeBean that = (MarqueeBean) o;

        // Each field comparison treats two nulls as equal and a null against a non-null as
        // different.
        if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)
            return false;
        if (titleText != null ? !titleText.equals(that.titleText) : that.titleText != null)
            return false;
        if (contentText != null ? !contentText.equals(that.contentText) : that.contentText != null)
            return false;
        return messageNo != null ? messageNo.equals(that.messageNo) : that.messageNo == null;

    }

    @Override
    public int hashCode() {
        // Null fields count as 0. With all four null the result is 0; with only imageUrl set it is
        // that hash times 31 cubed, wrapping on int overflow.
        int result = imageUrl != null ? imageUrl.hashCode() : 0;
        result = 31 * result + (titleText != null ? titleText.hashCode() : 0);
        result = 31 * result + (contentText != null ? contentText.hashCode() : 0);
        result = 31 * result + (messageNo != null ? messageNo.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // messageNo is left out of the printed form, although equals and hashCode use it.
        return "MarqueeBean{" +
                "imageUrl='" + imageUrl + '\'' +
                ", titleText='" + titleText + '\'' +
                ", contentText='" + contentText + '\'' +
                '}';
    }
}
