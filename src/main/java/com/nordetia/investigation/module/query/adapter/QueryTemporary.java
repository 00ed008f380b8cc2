/*
 * Marks a Serializable query list item; getmType picks its adapter row kind.
 */
package com.nordetia.investigation.module.query.adapter;

import java.io.Serializable;

public interface QueryTemporary extends Serializable {
    int getmType();
}
