package com.dallelix.ceres.http.response

/** Answer of an endpoint that no screen reads: no member is used. */
class MineInfoEntity
