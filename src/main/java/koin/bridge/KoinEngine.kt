package koin.bridge

import bg.OneArgAction
import org.koin.core.Koin

interface KoinEngine {
    /**
     * get() always returns a Koin, while getKoinInstance() may return null.
     */
    fun get(): Koin
    fun getKoinInstance(): Koin?
    fun startWith(appDeclaration: OneArgAction<in zi.A9_2, Unit>): zi.A9_2
    fun bindApplication(koinApplication: zi.A9_2): zi.A9_2
    fun loadModule(module: gj.A9_2)
    fun loadModules(modules: List<gj.A9_2>)
    fun unloadModule(module: gj.A9_2)
    fun unloadModules(modules: List<gj.A9_2>)
    fun close()
}
