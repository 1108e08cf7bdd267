/*
 * Plain field holder for a file entry together with its chat, company and user details.
 */
package com.solmero.cyapp.baselib.utils.explorer;

public class MagicFileEntity {
    public String name, path, mimieType, chatId, chatName, icon;
    public String company, userName;
    public Long companyId, userId;
    public boolean isFile;
    public long size;
    public long time;
}
