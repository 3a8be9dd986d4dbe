package app.dao

/**
 * DAO 注册表
 */
object DaoRegistry {

    /** 搭配数据 */
    val fittingRepo = FittingDataEntityRepo()
}
