package repository

/** Transaction categories of the wallet; declares no members yet. */
interface TnxCategoryRepository
