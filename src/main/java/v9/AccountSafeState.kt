package v9

/**
 * State of the account safety screen; every view there is set once, so it carries nothing.
 */
class AccountSafeState

typealias SafeResult = AccountSafeState
