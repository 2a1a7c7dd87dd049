/*
 * Carries one integer typeId in a mutable field.
 */
package com.ralveza.handwriting.data.event

class UpdatePagerBgEvent(var typeId: Int)
