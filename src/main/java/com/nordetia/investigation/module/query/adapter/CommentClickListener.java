/*
 * Callbacks a comment view uses to open its images enlarged at a chosen position or to show every
 * comment.
 */
package com.nordetia.investigation.module.query.adapter;

import java.util.List;

public interface CommentClickListener {
    void goToEnlarge(List<String> imgUri,int index);
    void goToAllComment();
}
