package repository2

/** Transactions of the wallet; declares no members yet. */
interface TransactionRepository
