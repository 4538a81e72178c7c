package blockchainmodel

import v4.Displayable

/**
 * 区块链地址 shown on the chain address screen.
 */
class BlockchainModel(val address: String? = null) : Displayable
