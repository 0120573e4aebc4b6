/*
 * Kinds of data operation, from inserts and deletes to sync, search and query.
 */
package it.talsarex.myfantacalcio.common;

public enum OperationType {

    NONE,
    INSERT,
    UPDATE,
    DELETE,
    SYNC,
    SEARCH,
    QUERY
}
