/*
 * Like MagicPicEntity, but also carries the list of child file entries. childNum is a separate
 * field and is not derived from childList.
 */
package com.solmero.cyapp.baselib.utils.explorer;

import java.util.ArrayList;

public class MagicPicEntity1 {
    public String icon;

    public String name;
    public String path;
    public ArrayList<MagicFileEntity> childList;
    public int childNum;

    /**
     * True when name or path is null; icon, childList and childNum are not checked.
     */
    public boolean isNull() {
        if (this.name != null && this.path != null)
            return false;
        else
            return true;

    }

}
