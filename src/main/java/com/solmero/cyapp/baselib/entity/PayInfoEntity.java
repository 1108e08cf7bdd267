/*
 * Two public string fields, token_id and services, both null until assigned.
 */
package com.solmero.cyapp.baselib.entity;

public class PayInfoEntity {
    public String token_id;
    public String services;
}
