/*
 * Gson target for the member config; vip stays false when the key is absent.
 */
package net.taldano.maprulerpro.model;

/**
 * 会员配置
 */
public class Config {
    public boolean vip;
}
