/*
 * Declares the base URLs for the service: an online host, a development host and a fixed IP host.
 */
package com.dallelix.ceres.http.utils

/**
 * 接口地址
 */
const val HOST_ONLINE = "https://api.service.example"
const val HOST_DEV = "https://dev.api.service.example:9443/"

const val HOST_IP = "http://203.0.113.10:8080/"
