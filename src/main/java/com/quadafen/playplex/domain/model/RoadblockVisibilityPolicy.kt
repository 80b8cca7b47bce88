/*
 * Roadblock visibility policies keyed by string value.
 */
package com.quadafen.playplex.domain.model

enum class RoadblockVisibilityPolicy(val value: String) {
	NEVER("never"),
	ALWAYS_WHEN_UNAUTHORIZED("alwaysWhenUnauthorized"),
	FOR_FIRST_TIME_USER("forFirstTimeUser");

	companion object {
		/**
		 * Exact, case-sensitive scan: "never" gives NEVER, while "Never" or any unknown string
		 * gives null.
		 */
		fun getRoadblockVisibilityPolicy(value: String): RoadblockVisibilityPolicy? {
			RoadblockVisibilityPolicy.values().forEach { item ->
				if (item.value == value) {
					return item
				}
			}
			return null
		}
	}
}
