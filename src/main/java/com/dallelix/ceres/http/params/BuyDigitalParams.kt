package com.dallelix.ceres.http.params

/** Body of /n/product/buy; nothing in the app fills it. */
class BuyDigitalParams
