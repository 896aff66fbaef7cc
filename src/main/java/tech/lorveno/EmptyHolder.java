/*
 * Class with no members, holding no state or behaviour of its own.
 */
package tech.lorveno;

class EmptyHolder {
}
