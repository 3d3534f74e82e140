package repository2

/** What the app asks of transactions; declares no members yet. */
interface TransactionGateway
