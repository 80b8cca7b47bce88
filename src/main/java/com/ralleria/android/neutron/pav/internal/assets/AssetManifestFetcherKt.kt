package com.ralleria.android.neutron.pav.internal.assets
