/*
 * One home grid cell: an index, the drawable resource id that HomeGridAdapter loads as the icon,
 * and the label text.
 */
package com.nordetia.investigation.module.jsonbean;

import android.support.annotation.Keep;

/**"首页" 表格bean
 */
@Keep
public class HomeGridBean {
    public int index;
    public int gridIcon;
    public String gridName;

    public HomeGridBean(int index, int gridIcon, String gridName) {
        this.index = index;
        this.gridIcon = gridIcon;
        this.gridName = gridName;
    }
}
