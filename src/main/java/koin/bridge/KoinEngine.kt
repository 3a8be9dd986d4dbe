/*
 * Contract for holding a Koin container: start or bind an application, load or unload modules, and
 * close it; get returns a non-null Koin, getKoinInstance a nullable one.
 */
package koin.bridge

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.module.Module

interface KoinEngine {
    fun get(): Koin
    fun getKoinInstance(): Koin?
    fun startWith(appDeclaration: (KoinApplication) -> Unit): KoinApplication
    fun bindApplication(koinApplication: KoinApplication): KoinApplication
    fun loadModule(module: Module)
    fun loadModules(modules: List<Module>)
    fun unloadModule(module: Module)
    fun unloadModules(modules: List<Module>)
    fun close()
}
