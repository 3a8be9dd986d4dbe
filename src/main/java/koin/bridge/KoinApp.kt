package koin.bridge

import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.mp.KoinPlatformTools

/**
 * 向全局 Koin 实例中注册（加载）一个模块。
 */
fun loadModule(module: Module) = KoinPlatformTools.defaultContext().loadKoinModules(module)

/**
 * 向全局 Koin 实例中注册（加载）一组模块。
 */
fun loadModules(modules: List<Module>) = KoinPlatformTools.defaultContext().loadKoinModules(modules)

/**
 * 初始化全局 Koin 容器的公共入口。
 *
 * 参数说明：
 * - `appDeclaration`：用于配置 KoinApplication 的回调。
 */
fun startKoin(appDeclaration: (KoinApplication) -> Unit): KoinApplication =
    KoinPlatformTools.defaultContext().startKoin(appDeclaration)

/**
 * 直接绑定一个已经构建好的 KoinApplication。
 */
fun startKoinApplication(koinApplication: KoinApplication) =
    KoinPlatformTools.defaultContext().startKoin(koinApplication)

/**
 * 停止并清理全局 Koin 容器。
 */
fun stopKoin() = KoinPlatformTools.defaultContext().stopKoin()

/**
 * Removes a module from the same global instance that loadModule registers into; every function
 * here goes through KoinPlatformTools.defaultContext().
 */
fun unloadModule(module: Module) = KoinPlatformTools.defaultContext().unloadKoinModules(module)
/**
 * List form of unloadModule.
 */
fun unloadModules(modules: List<Module>) = KoinPlatformTools.defaultContext().unloadKoinModules(modules)
