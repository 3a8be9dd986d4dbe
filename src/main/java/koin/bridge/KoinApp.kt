package koin.bridge

import bg.OneArgAction
import platform.KoinEngineHolder

/**
 * 向全局 Koin 实例中注册（加载）一个模块。
 */
fun loadModule(module: gj.A9_2) = KoinEngineHolder.get().loadModule(module)

/**
 * 向全局 Koin 实例中注册（加载）一组模块。
 */
fun loadModules(modules: List<gj.A9_2>) = KoinEngineHolder.get().loadModules(modules)

/**
 * 初始化全局 Koin 容器的公共入口。
 *
 * 参数说明：
 * - `appDeclaration`：用于配置 KoinApplication 的回调。
 */
fun startKoin(appDeclaration: OneArgAction<in zi.A9_2, Unit>): zi.A9_2 =
    KoinEngineHolder.get().startWith(appDeclaration)

/**
 * 直接绑定一个已经构建好的 KoinApplication。
 */
fun startKoinApplication(koinApplication: zi.A9_2) =
    KoinEngineHolder.get().bindApplication(koinApplication)

/**
 * 停止并清理全局 Koin 容器。
 */
fun stopKoin() = KoinEngineHolder.get().close()

/**
 * Removes a module from the same global instance that loadModule registers into; every function
 * here goes through KoinEngineHolder.get().
 */
fun unloadModule(module: gj.A9_2) = KoinEngineHolder.get().unloadModule(module)
/**
 * List form of unloadModule.
 */
fun unloadModules(modules: List<gj.A9_2>) = KoinEngineHolder.get().unloadModules(modules)
