/*
 * Declares an empty class with no members beyond those of Any.
 */
package com.bravitia.merchant.service

class IVideoApiService
