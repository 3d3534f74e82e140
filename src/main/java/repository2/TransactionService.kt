/*
 * Implements TransactionGateway over a private TransactionRepository and declares no members.
 */
package repository2

class TransactionService(
    private val transactionRepository: TransactionRepository,
) : TransactionGateway {


}
