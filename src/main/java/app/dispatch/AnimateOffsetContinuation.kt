package app.dispatch
