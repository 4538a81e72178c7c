/*
 * Pairs each data class with its view factory and presenter binder: VerifyInfo gets the header
 * pair, and AddressInfo gets the footer pair.
 */
package melbelor

import adapter.BaseRegistry
import app.model4.AddressInfo
import app.model4.VerifyInfo

class MelbeLorRegistry : BaseRegistry() {
    override fun registerAll() {
        register(VerifyInfo::class.java,MelbeLorHeaderFactory,MelbeLorHeaderBinder)
        register(AddressInfo::class.java,MelbeLorFooterFactory,MelbeLorFooterBinder)
    }
}
