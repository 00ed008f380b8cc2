/*
 * Serializable type that exposes only an int type code through getmType.
 */
package com.nordetia.investigation.module.search;

import java.io.Serializable;

public interface SearchTemporary extends Serializable {

    int getmType();
}
