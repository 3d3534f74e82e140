package repository

/** Source of transaction categories; declares no members yet. */
interface TnxCategoryDataSource
