package com.jalrivio.shared.features.app.di
