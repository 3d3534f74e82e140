package files

/** The file store the question form is built with. */
interface FileService
