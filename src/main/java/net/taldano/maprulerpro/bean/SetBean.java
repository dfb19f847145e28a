/*
 * Plain holder of one settings row: a drawable resource id and the label to show.
 */
package net.taldano.maprulerpro.bean;

/**
 * 设置菜单项
 */
public class SetBean {
    public int iconId;
    public String menuName;
}
