/*
 * Gson target for the config envelope; config stays null for a body without it, such as {}.
 */
package net.taldano.maprulerpro.model;

/**
 * 配置接口的返回：{"config": {...}}
 */
public class ConfigResp {
    public Config config;
}
