package com.galvarix.videoder.core.data.networking

/** Facebook's graph API (base https://www.facebook.com/api/graphql/); its repository adds the calls it makes. */
interface FacebookApiService
