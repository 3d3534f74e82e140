/*
 * Exposes a TnxCategoryRepository as a TnxCategoryDataSource, with no body.
 */
package repository

class TnxCategoryRepositoryWrapper(val tnxCategoryRepository: TnxCategoryRepository) :
    TnxCategoryDataSource
